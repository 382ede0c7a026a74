#!/usr/bin/env bash
# Stand-in for the shop's printer: a CUPS queue named PDF, made the default printer, that writes
# each printed job as a PDF file in $HOME/PDF. Java on Linux prints through lpr (cups-bsd).
set -euo pipefail
if ! command -v cupsd >/dev/null 2>&1 || ! command -v lpr >/dev/null 2>&1 || [ ! -e /usr/lib/cups/backend/cups-pdf ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q cups cups-bsd printer-driver-cups-pdf
fi
if ! pgrep -x cupsd >/dev/null; then
    cupsd
    sleep 2
fi
lpadmin -p PDF -v cups-pdf:/ -E -m lsb/usr/cups-pdf/CUPS-PDF_noopt.ppd
lpadmin -d PDF
lpstat -d
